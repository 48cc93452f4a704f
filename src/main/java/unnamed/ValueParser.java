/*
 * Turns the semicolon-separated text in data into ints, keeping at most 22 unless code or mode
 * lifts the cap.
 */
package unnamed;

public class ValueParser {
	public byte tag;
	
	public String text;
	public String data;
	
	public byte mode;
	public short code;
	
	public ValueParser(int code) {
		this.code = (short) code;
	}
	
	public int[] parseValues() {
		// Data must be set first, since a null data throws here.
		if(data.length() == 0)
			return new int[0];
		
		String[] split = data.split(";");
		
		int length = split.length;
		int limit = 22;
		
		// Codes 207 and 208, and mode 8, keep every value; others keep at most 22
		if(code == 207 || code == 208 || mode == 8)
			limit = length;
		
		if(length > limit)
			length = limit;
		
		int[] values = new int[length];
		
		for(int i = 0; i < values.length; i++)
			values[i] = Integer.parseInt(split[i]);
		
		return values;
	}
}
