package base.common.core.mvp;

/**
 * Presenter side of the MVP contract, with start and stop hooks.
 */
public interface BasePresenter {
    void start();

    void stop();
}
