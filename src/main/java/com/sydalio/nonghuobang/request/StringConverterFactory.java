/*
 * A Retrofit converter factory that turns a response body into a String for service methods
 * declaring String. For any other type it returns null, so Retrofit moves on to the next
 * registered factory, which in RetrofitUtil is Gson.
 */
package com.sydalio.nonghuobang.request;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class StringConverterFactory extends Converter.Factory {
    public static StringConverterFactory create() {
        return new StringConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == String.class) {
            return new StringResponseBodyConverter();
        }
        return null;
    }

    final class StringResponseBodyConverter implements Converter<ResponseBody, String> {
        @Override
        public String convert(ResponseBody value) throws IOException {
            // bytes() reads the whole body into memory and closes it. The String constructor then
            // uses the platform default charset, which is UTF-8 on Android.
            return new String(value.bytes());
        }
    }
}
