// Stand-in for Guava's Predicates: the members this app calls.
package unnamed;

import java.io.Serializable;

/** Ready-made predicates. */
public final class Predicates {
  private Predicates() {
  }

  /** Predicates that look only at the object itself. */
  @SuppressWarnings("rawtypes")
  public enum ObjectPredicate implements Predicate {
    /**
     * None of these constants overrides toString in this stub, so each prints as its enum name,
     * such as ALWAYS_TRUE. Guava's constants print as Predicates.alwaysTrue() and the like.
     */
    ALWAYS_TRUE {
      @Override
      public boolean apply(Object o) {
        return true;
      }
    },
    ALWAYS_FALSE {
      @Override
      public boolean apply(Object o) {
        return false;
      }
    },
    IS_NULL {
      @Override
      public boolean apply(Object o) {
        return o == null;
      }
    },
    NOT_NULL {
      @Override
      public boolean apply(Object o) {
        return o != null;
      }
    };
  }

  @SuppressWarnings("unchecked")
  public static <T> Predicate<T> alwaysTrue() {
    return ObjectPredicate.ALWAYS_TRUE;
  }

  @SuppressWarnings("unchecked")
  public static <T> Predicate<T> alwaysFalse() {
    return ObjectPredicate.ALWAYS_FALSE;
  }

  @SuppressWarnings("unchecked")
  public static <T> Predicate<T> isNull() {
    return ObjectPredicate.IS_NULL;
  }

  @SuppressWarnings("unchecked")
  public static <T> Predicate<T> notNull() {
    return ObjectPredicate.NOT_NULL;
  }

  public static Predicate<Object> instanceOf(Class<?> clazz) {
    return new InstanceOfPredicate(clazz);
  }

  public static <T> Predicate<T> not(Predicate<T> predicate) {
    return new NotPredicate<T>(predicate);
  }

  @SuppressWarnings("unchecked")
  public static <T> Predicate<T> equalTo(T target) {
    return target == null ? (Predicate<T>) ObjectPredicate.IS_NULL : new IsEqualToPredicate<T>(target);
  }

  /** Accepts the instances of a class. */
  public static class InstanceOfPredicate implements Predicate<Object>, Serializable {
    /**
     * InstanceOfPredicate, NotPredicate and IsEqualToPredicate do not override equals or hashCode
     * in this stub. Two of them built from the same argument therefore compare unequal, while
     * Guava's compare equal.
     */
    private final Class<?> clazz;

    public InstanceOfPredicate(Class<?> clazz) {
      if (clazz == null) {
        throw new NullPointerException();
      }
      this.clazz = clazz;
    }

    @Override
    public boolean apply(Object o) {
      return clazz.isInstance(o);
    }

    @Override
    public String toString() {
      return "Predicates.instanceOf(" + clazz.getName() + ")";
    }
  }

  /** Accepts what another predicate refuses. */
  public static class NotPredicate<T> implements Predicate<T>, Serializable {
    final Predicate<T> predicate;

    public NotPredicate(Predicate<T> predicate) {
      if (predicate == null) {
        throw new NullPointerException();
      }
      this.predicate = predicate;
    }

    @Override
    public boolean apply(T t) {
      return !predicate.apply(t);
    }

    @Override
    public String toString() {
      return "Predicates.not(" + predicate + ")";
    }
  }

  /** Accepts objects equal to a target. */
  public static class IsEqualToPredicate<T> implements Predicate<T>, Serializable {
    private final T target;

    public IsEqualToPredicate(T target) {
      this.target = target;
    }

    @Override
    public boolean apply(T t) {
      return target.equals(t);
    }

    @Override
    public String toString() {
      return "Predicates.equalTo(" + target + ")";
    }
  }
}
