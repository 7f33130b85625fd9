package base.common.core.mvp;

/**
 * View side of the MVP contract: hooks for when work begins and ends, and one for showing a
 * message.
 */
public interface BaseView {
    void onBegin();

    void onFinish();

    void onMessageShow(String msg);
}
