package unnamed;

/** How a text block came out of its entry's check (BlockMatcher): matching, or not. */
public enum MatchResult {
    primary, secondary
}
