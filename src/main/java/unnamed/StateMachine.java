package unnamed;

/** The state machine a SessionState refers to. */
public class StateMachine {}
