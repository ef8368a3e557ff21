/*
 * Holds the server base address and full endpoint URLs, each formed by appending a path to
 * BASE_URL.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.vo.api;

import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.ServerAddress;

/**
 * Class for various API's used in entire project
 */
public class APIConstants {
    /**
     * Static fields are set in the order written, so BASE_URL is ready before the constants below
     * concatenate it.
     */
    public static final String BASE_URL=ServerAddress.of("https://inspection-api.example/r3/");
    public static final String API_FOR_LOGIN=BASE_URL+"login";
    public static final String API_FOR_VERSION_DETAILS =BASE_URL+"getversiondetails";
    public static final String API_FOR_TROUBLESHOOT=BASE_URL+"trouble-shoot";
    public static final String API_FOR_FREELANCER_REGISTRATION=BASE_URL+"freelancer-register";
    public static final String API_FOR_FREELANCER_INVOICE_APPROVAL=BASE_URL+"api/freelancer-wallet-transaction-history";
    public static final String API_FOR_FREELANCER_BILL_CONFIRMATION=BASE_URL+"api/freelancer-bill-confirmation";

}
