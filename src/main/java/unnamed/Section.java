package unnamed;

/** A part of the settings that Settings refers to; the first commit gives it no members. */
public class Section {
}
