/*
 * Reports minimum, preferred and maximum sizes, and lets callers request validation.
 */
package unnamed;

public interface LayoutSize {
	
	float getMinWidth();
	
	float getMinHeight();
	
	float getPrefWidth();
	
	float getPrefHeight();
	
	float getMaxWidth();
	
	float getMaxHeight();
	
	void validate();
}
