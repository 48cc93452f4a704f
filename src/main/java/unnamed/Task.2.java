package unnamed;

public class Task {
  public RecentHistory history;
  public TextLayout layout;
  public int limit;
  public int maxAttempts;
  public String name;

  public Task(RecentHistory history, String name, TextLayout layout, int limit) {
    this.history = history;
    this.layout = layout;
    this.name = name;
    this.limit = limit;
    // Always starts at 50; no constructor parameter sets it.
    this.maxAttempts = 50;
  }
}
