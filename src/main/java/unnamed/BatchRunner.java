package unnamed;

/** The runner a BatchJob belongs to; BatchJob keeps only the reference. */
public class BatchRunner {}
