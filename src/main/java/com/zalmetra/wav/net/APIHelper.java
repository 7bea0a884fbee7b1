/*
 * Declares the HTTP endpoints that Retrofit turns into calls: saving room measurement fields,
 * fetching by ids, and three multipart upload forms. Each method returns an unexecuted Call, so
 * nothing is sent until the caller runs execute or enqueue on it.
 */
package com.zalmetra.wav.net;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface APIHelper {

    @GET("/saveData")
    Call<ResponseBody> saveData(@Query("ids") String ids, @Query("roomName") String roomName,
                                @Query("roomLong") String roomLong, @Query("roomW") String roomW,
                                @Query("roomH") String roomH, @Query("roomDes") String roomDes,
                                @Query("address") String address, @Query("rt") String rt, @Query("pn") String pn);

    @GET("/getData")
    Call<ResponseBody> getData(@Query("ids") String ids);

    @Multipart
    @POST("/upload")
    Call<ResponseBody> uploadFile(@Part("ids") RequestBody description,
                                  @Part MultipartBody.Part file);

    /**
     * Like the next method, this path has no leading slash, so Retrofit resolves it relative to
     * the base URL's path, whereas the slash-prefixed paths above resolve from the host root.
     */
    @Multipart
    @POST("UploadServerAddr")
    Call<String> uploadFilesMultipartBodyParts(@Part List<MultipartBody.Part> parts);


    @POST("UploadServerAddr")
    Call<String> uploadFilesMultipartBody(@Body MultipartBody requestBody);
}
