package unnamed;

/** An entity that runs through phases. */
public class StateMachine extends XYEntity {
	public int phase;
}
