package com.miriria.base_self_innovate.model;

import com.miriria.base_self_innovate.model.vo.UserVo;

/**
 * The logged-in user, the IM credentials and the user's config, as login and auto-login answer.
 */
public class LoginResponse {
    public UserVo userVo;
    public UserTokenVo userTokenVo;
    public ConfigVo configVo;

    public UserVo getUserVo() {
        return userVo;
    }

    public void setUserVo(UserVo userVo) {
        this.userVo = userVo;
    }

    public UserTokenVo getUserTokenVo() {
        return userTokenVo;
    }

    public ConfigVo getConfigVo() {
        return configVo;
    }

    public static class UserTokenVo {
        public String imId;
        public String imSign;

        public String getImId() {
            return imId;
        }

        public String getImSign() {
            return imSign;
        }
    }

    public static class ConfigVo {
        public String complaintTitle;
        public String complaintContent;

        public String getComplaintTitle() {
            return complaintTitle;
        }

        public String getComplaintContent() {
            return complaintContent;
        }
    }
}
