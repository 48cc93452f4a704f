package unnamed;

/**
 * Declares no members of its own beyond implementing Callback.
 */
public class EmptyStub implements Callback {}
