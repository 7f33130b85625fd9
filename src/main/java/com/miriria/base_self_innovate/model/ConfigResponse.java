package com.miriria.base_self_innovate.model;

/**
 * The app config the server answers at start: ids and addresses, IM, the start ad and switches.
 */
public class ConfigResponse {
    public InitDataVo initDataVo;
    public TxImVo txImVo;
    public StartUpAdVo startUpAdVo;
    public SwitchVo switchVo;

    public InitDataVo getInitDataVo() {
        return initDataVo;
    }

    public TxImVo getTxImVo() {
        return txImVo;
    }

    public StartUpAdVo getStartUpAdVo() {
        return startUpAdVo;
    }

    public SwitchVo getSwitchVo() {
        return switchVo;
    }

    public static class InitDataVo {
        public long uniqueId;
        public String staticUrl;
        public String fileKey;

        public long getUniqueId() {
            return uniqueId;
        }

        public String getStaticUrl() {
            return staticUrl;
        }

        public String getFileKey() {
            return fileKey;
        }
    }

    public static class TxImVo {
        public long sdkappid;

        public long getSdkappid() {
            return sdkappid;
        }
    }

    public static class StartUpAdVo {
        public int advertState;
        public int type;
        public String backFace;
        public long countdown;
        public String face;

        public int getAdvertState() {
            return advertState;
        }

        public int getType() {
            return type;
        }

        public String getBackFace() {
            return backFace;
        }

        public long getCountdown() {
            return countdown;
        }

        public String getFace() {
            return face;
        }
    }

    public static class SwitchVo {
        public boolean hasVipEntrance;

        public boolean isHasVipEntrance() {
            return hasVipEntrance;
        }
    }
}
