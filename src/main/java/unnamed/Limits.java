package unnamed;

/** The limits record a Language may carry as its settings. */
public class Limits {}
