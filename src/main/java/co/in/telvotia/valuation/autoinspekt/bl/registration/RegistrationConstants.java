/*
 * Document names for self-registration; the upload code uses them both as upload file names and as
 * the JSON keys that receive the S3 paths.
 */
package co.in.telvotia.valuation.autoinspekt.bl.registration;

/**
 * The constants used in the process of Freelancer self registration
 */
public final class RegistrationConstants {

    public static final String MOBILE_NUMBER = "mobile_no";

    public static final String PAN_DOC = "pan_doc";

    public static final String AADHAR_DOC = "aadhar_doc";

    public static final String CANCEL_CHEQUE = "cancel_cheque";

    public static final String DRIVING_LICENSE = "driving_license";

    public static final String FREELANCER_SIGN = "freelancer_sign";

    public static final String GST_CERTIFICATE = "gst_certificate";
}
