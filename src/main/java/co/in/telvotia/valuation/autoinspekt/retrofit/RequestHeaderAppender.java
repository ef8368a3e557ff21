/*
 * Rebuilds each outgoing request with three extra headers: the Android release, the app version
 * and the device name.
 */
package co.in.telvotia.valuation.autoinspekt.retrofit;

import android.os.Build;

import co.in.telvotia.valuation.autoinspekt.mvc.controller.launch.DeviceInfoController;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Appends the device and app headers every request to the servers carries.
 */
final class RequestHeaderAppender implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The values are read anew for each request, and addHeader adds to any header of the same
        // name rather than replacing it.
        Request request = chain.request().newBuilder()
                .addHeader("DeviceType", "Android :" + Build.VERSION.RELEASE)
                .addHeader("AppVersion", new DeviceInfoController().get(null, DeviceInfoController.APP_VERSION))
                .addHeader("DeviceName", Util.getDeviceName())
                .build();
        return chain.proceed(request);
    }
}
