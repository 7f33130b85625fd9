package com.didi.bubble.network;

import com.didi.bubble.entity.BB_BaseEntity;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Each call is a form POST whose single "req" field holds the encoded parameters.
 */
public interface BB_NetWorkApi {

    @FormUrlEncoded
    @POST("/api/circle/list")
    Observable<BB_BaseEntity> getCircleData(@Field("req") String req);

    @FormUrlEncoded
    @POST("/api/user/login")
    Observable<BB_BaseEntity> login(@Field("req") String req);

    @FormUrlEncoded
    @POST("/api/circle/release")
    Observable<BB_BaseEntity> release(@Field("req") String req);
}
