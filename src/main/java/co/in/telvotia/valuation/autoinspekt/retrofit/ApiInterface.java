/*
 * Retrofit endpoint: a POST with no body to "login" under the base URL, parsed into LoginResponse.
 */
package co.in.telvotia.valuation.autoinspekt.retrofit;

import retrofit2.Call;
import retrofit2.http.POST;

public interface ApiInterface {

    @POST("login")
    Call<LoginResponse> getLoginRespons();
}
