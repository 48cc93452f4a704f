package unnamed;

/** Writes item options back in the form they are read: "type,value,extra" parts joined by ";". */
public class OptionUtil {

	public static String join(ItemOption[] options) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < options.length; i++) {
			if (i > 0) {
				s.append(';');
			}
			s.append(options[i].joinValues());
		}
		return s.toString();
	}
}
