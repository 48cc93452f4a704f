package unnamed;

/** The colour tags a text line may start with, the ones TextRenderer.drawString reads ("c#green"). */
public class Markup {

	/** The colour tag s starts with, or null when it starts with none. */
	public static String find(String s) {
		for (String tag : TextRenderer.TAGS)
			if (s.startsWith("c#" + tag))
				return "c#" + tag;
		return null;
	}
}
