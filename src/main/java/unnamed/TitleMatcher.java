/*
 * Finds the entry whose key case-insensitively equals Settings.keyPrefix, a space and the trimmed
 * text, then sets done, hasTitle with color, or usesNumbers with numbers from its value.
 */
package unnamed;

public class TitleMatcher {
	public int selectedIndex = -1;
	public boolean hasTitle;
	public boolean usesNumbers;
	public String text;
	public int color = 0xff00ffff;
	public int[] numbers = new int[0];

	public boolean done = false;

	public void update() {
		// Text must be set before update, since trim runs on it directly.
		text = text.trim();
		String key = (Settings.keyPrefix + " " + text).toLowerCase();

		for (int j = 0;
			 j < TitleData.getInstance().entries.length; j++) {
			if (TitleData.getInstance().entries[j].key.toLowerCase().equals(key)) {
				try {
					if (TitleData.getInstance().entries[j].value.equals("null")) {
						done = true;
						return;
					}

					String value;

					if (TitleData.getInstance().entries[j].value.contains("DANHHIEU,")) {
						hasTitle = true;
						value = TitleData.getInstance().entries[j].value.replace("DANHHIEU,", "").trim();
					} else {
						if (TitleData.getInstance().entries[j].value.contains("DANHHIEU2,")) {
							usesNumbers = true;
							// the first part is the marker, the rest are the numbers
							String[] parts = Strings.split(TitleData.getInstance().entries[j].value.trim(), ",");
							// For example, "DANHHIEU2,3,5" splits into three parts, giving numbers
							// {3, 5}.
							numbers = new int[parts.length - 1];
							for (int k = 0; k < numbers.length; k++) {
								numbers[k] = Integer.parseInt(parts[k + 1].trim());
							}
							return;
						}
						value = TitleData.getInstance().entries[j].value;
					}

					// A value that does not parse leaves color unchanged and done false.
					color = Integer.parseInt(value);
				} catch (Exception ignored) {
				}

				return;
			}
		}

		// Reached only when no key matches.
		done = true;
	}
}
