package unnamed;

/**
 * Holds the person a comment is assigned to.
 */
public interface Assignment2 {
  Person3 getAssignee();
}
