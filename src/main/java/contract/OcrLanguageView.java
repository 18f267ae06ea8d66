package contract;

/**
 * View of the OCR language screen: it hands its CommonPresenter to the presenter and shows or
 * hides progress while the list loads.
 */
public interface OcrLanguageView extends CommonPresenterView {
}
