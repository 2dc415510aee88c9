/*
 * Declares the HTTP endpoints the app calls and builds their Retrofit client. Each method returns
 * an unexecuted Call, which the caller runs with execute or enqueue. Relative paths resolve
 * against ApiContain.DOMAIN_API, and Gson turns response bodies into TownHall, Update or String.
 */
package belreno.feat.com.cocbase.service;

import belreno.feat.com.cocbase.model.TownHall;
import belreno.feat.com.cocbase.model.Update;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MainSerivce {

    /**
     * The three ints are sent as the level, config and type query parameters, in that order.
     */
    @GET("MYAPI/getmap.php")
    Call<TownHall> getListMainBase(@Query("level") int town, @Query("config") int baseType, @Query("type") int typeChild);

    @GET("router/builderbase.php")
    Call<TownHall> getListBuilderBase();

    @GET("router/update.php")
    Call<Update> getUpdate();

    @GET("MYAPI/postview.php")
    Call<String> postViewDown(@Query("config") String config,
                              @Query("type") String type,
                              @Query("id") String townId);

    class Factory {
        /**
         * Each call builds a new OkHttp client and Retrofit instance, with 30-second connect,
         * write and read timeouts.
         */
        public static MainSerivce create() {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(ApiContain.DOMAIN_API)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
            return retrofit.create(MainSerivce.class);
        }
    }
}
