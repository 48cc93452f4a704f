package unnamed;

/** Callback is a marker interface. */
public interface Callback {

}
