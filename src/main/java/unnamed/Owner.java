package unnamed;

/**
 * The owner of a text prompt; its Callback hears how the prompt ended.
 */
public interface Owner {

    interface Callback {
        void onConfirm(String text);

        void onCancel();
    }
}
