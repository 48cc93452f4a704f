package unnamed;

/** An entry of GridLayout.pairs. No line of the program reads one yet, so it has no members. */
public class Pair {
}
