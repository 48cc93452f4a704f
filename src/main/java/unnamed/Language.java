/*
 * Holds a mutable language state (indexes, a start and current position, amount, count, option,
 * marker, entries and limits), filled by constructors that each set a different subset of fields
 * and duplicated field by field through clone.
 */
package unnamed;

import java.util.Vector;

// state of the language at any given point in time
public class Language implements Cloneable
{
	public int primaryIndex = -1;
	public int train = -1,
	secondaryIndex = -1;
	public int option = 0;
	// never changed by any constructor
	public int marker = -1;
	// starts out equal to start
	public int current,
	amount,
	count;
	public Vector	entries;
	public	   int start;
	public Limits settings;

	// struct constructors //////////////////////////////////////////////////
	public Language(int start, int amount, int count)
	{
		super();
		// Here primaryIndex, train and secondaryIndex keep their -1 initializers, while entries
		// and settings stay null.
		this.start = start;
		this.current = start;
		this.amount = amount;
		this.count = count;
	}
	public Language(int primaryIndex, int train, int secondaryIndex,
							   int start, int amount, int count)
	{
		super();
		// These assignments restate the field initializers.
		option = 0;
		marker = -1;
		this.start = start;
		this.train = train;
		this.primaryIndex = primaryIndex;
		this.secondaryIndex = secondaryIndex;
		this.current = start;
		this.amount = amount;
		this.count = count;
	}
	// train, secondaryIndex, amount and count are ignored here
	public Language(int primaryIndex, int train, int secondaryIndex,
							   int start, int amount, int count, int option)
	{
		super();
		marker = -1;
		this.start = start;
		this.train = -1;
		this.primaryIndex = primaryIndex;
		this.secondaryIndex = -1;
		this.current = start;
		this.amount = 0;
		this.count = 0;
		// Only this constructor takes option from its caller; the others leave it at 0.
		this.option = option;
	}
	public Language(int primaryIndex, int train, int secondaryIndex,
							   int start, int amount, int count, Limits settings)
	{
		super();
		option = 0;
		marker = -1;
		this.start = start;
		this.train = train;
		this.primaryIndex = primaryIndex;
		this.secondaryIndex = secondaryIndex;
		this.current = start;
		this.amount = amount;
		this.count = count;
		// Only this constructor sets settings.
		this.settings = settings;
	}
	// copy and represent ////////////////////////////////////////////////////
	public Language copy()
	{
		try
		{
			// Object.clone copies fields shallowly, so the copy shares the same entries Vector and
			// Limits object.
			return (Language) super.clone();
		}
		catch (Exception e)
		{
			// On failure this logs and returns null, so copy and clone can both yield null.
			Log.error(e);
			return null;
		}
	}
	@Override
	public Object clone()
	{
		return copy();
	}
	@Override
	public String toString()
	{
		// Labels are letters, not field names: for example, d is current and h is start.
		return "LangLa_eo{" +
			   "a=" + primaryIndex +
			   ", train=" + train +
			   ", c=" + secondaryIndex +
			   ", d=" + current +
			   ", e=" + amount +
			   ", f=" + count +
			   ", g=" + entries +
			   ", h=" + start +
			   ", i=" + option +
			   ", j=" + marker +
			   '}';
	}
}
