package com.miriria.base_self_innovate.model.vo;

public class UserDetailResponse {
    public UserVo userVo;

    public UserVo getUserVo() {
        return userVo;
    }
}
