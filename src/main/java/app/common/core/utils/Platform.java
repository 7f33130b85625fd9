package app.common.core.utils;

/**
 * Byte codes for platforms; ANDROID, with code 1, is the only constant.
 */
public enum Platform {
    ANDROID((byte) 1);

    private final byte code;

    Platform(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
