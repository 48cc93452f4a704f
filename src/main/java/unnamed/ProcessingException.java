package unnamed;

/**
 * Signals that an exception occurred during processing
 */
public class ProcessingException extends RuntimeException {
	/**
	 * Constructs a processing exception with a message
	 * 
	 * @param message	a descriptive message
	 */
	public ProcessingException(String message) {
		// Unchecked, so callers may throw it without declaring it and need not catch it.
		super(message);
	}
	
	/**
	 * Constructs a processing exception with a nested exception and a descriptive message
	 * 
	 * @param message	a descriptive message
	 * @param ex		the nested exception
	 */
	public ProcessingException(String message, Throwable ex) {
		super(message, ex);
	}
	
	/**
	 * Constructs a processing exception with a nested exception
	 * 
	 * @param ex	the nested exception
	 */
	public ProcessingException(Throwable ex) {
		// The message becomes the cause's toString(), or null when the cause is null.
		super(ex);
	}
}
