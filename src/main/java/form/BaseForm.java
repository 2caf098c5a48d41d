package form;

/**
 * Asked by InterceptEventView when a touch starts: true means the card can't be touched now.
 */
public interface BaseForm {
    boolean check();
}
