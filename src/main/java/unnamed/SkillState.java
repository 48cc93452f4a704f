package unnamed;

import java.util.Comparator;

public class SkillState implements Cloneable
{
	public int          state;
	public short        startCode;
	public short        endCode;
	public short        recordIndex;
	public short        colSpan;
	public byte         mode;
	public short        requiredLevel;
	public long         timestamp;
	public short        depth;
	public String       label;
	public byte         kind;
	public boolean      enabled;
	public int          cooldown;

	/**
	 * A remaining time longer than cooldown counts as stale, so the deadline is reset and the
	 * delta is measured again.
	 */
	public float computeDelta() {
		// Both longs are subtracted before widening to float, so a positive result is time still
		// remaining and a negative one means the deadline has passed.
		float diff = timestamp - Clock.now();
		if (diff > cooldown)
		{
			updateTimestamp();
			diff = timestamp - Clock.now();
		}
		return diff;
	}

	public boolean isReady() {
		return getRecord().type == 1;
	}

	public boolean process(ElementEntry entry)
	{
		// An incomplete entry sets state to 1 and returns true. Only this check and the next one
		// ever return true.
		if (!entry.isComplete()) {
			state = 1;
			return true;
		}
		
		// Once the deadline has passed and dueTime reaches requiredLevel, state goes back to 0.
		// After this point every path returns false, whether or not a message is posted.
		if (timestamp < Clock.now() && entry.dueTime >= requiredLevel) {
			state = 0;
			return true;
		}

		// A message is posted at most once per 0-to-1 transition, because state is set to 1 before
		// either branch runs.
		if (state == 0) {
			state = 1;

			if (entry.stage < requiredLevel && entry.isComplete()) {
				config.getSettings().messages.addMessage(header.title + " " + getRecord().description, 0xffff0000);
				
			}
			else if (Locks.busy && entry.dueTime < requiredLevel && entry.isComplete()) {
				// Clearing the shared busy flag stops this branch from firing again until the flag
				// is set elsewhere.
				Locks.busy = false;
				config.getSettings().messages.addMessage(header.title + " " + getRecord().description, 0xffff0000);
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}
		return false;
	}

	public boolean isFinished() {
		// Types below 5 and type 6 count as finished, so 5 and 7 do not.
		return getRecord().type < 5 || getRecord().type == 6;
	}

	public Record getRecord() {
		// recordIndex is used directly as an array index, so an out-of-range or negative value
		// throws.
		return config.getSettings().records[recordIndex];
	}

	public boolean hasSpecialCode() {
		return recordIndex == 11 || recordIndex == 36;
	}

	public void updateTimestamp() {
		if (getRecord().type != 0)
		{
			timestamp = Clock.now() + cooldown;
		}
		else
		{
			// Record type 0 scales cooldown, e.g. 100 at scale 1.5 gives now + 150, with the cast
			// dropping any fraction.
			timestamp = Clock.now() + (long) (cooldown * ElementEntry.getScale().value);
		}
	}

	public ItemOption[] parseParts() {
		// A null or empty label gives null rather than an empty array. Otherwise there is one
		// ItemOption per piece split on ";".
		if (label != null && label.length() > 0) {
			String[] parts = Strings.split(label, ";");
			ItemOption[] result = new ItemOption[parts.length];
			for (int i = 0; i < parts.length; i++) {
				result[i] = new ItemOption(parts[i]);
			}
			return result;
		}
		return null;
	}

	public SkillState copyState()
	{
		try
		{
			// Object.clone makes a shallow copy, so label, config and header stay shared with the
			// original.
			return (SkillState) super.clone();
		}
		catch (Exception e)
		{
			Log.error(e);
		}
		return null;
	}

	@Override
	public Object clone()
	{
		// This delegates to copyState, so it can return null.
		return copyState();
	}

	public static Comparator firstKeyComparator = new FirstKeyComparator();
	public static Comparator keyComparator = new KeyComparator();

	/** The game's skill records and message log, and the skill's header (its title). */
	public SkillConfig config = new SkillConfig();
	public Metadata header;
}
