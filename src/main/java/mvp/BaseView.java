package mvp;

/** A view of the MVP screens; its presenter attaches itself through attachPresenter. */
public interface BaseView<P extends BasePresenter> {
    void attachPresenter(P presenter);
}
