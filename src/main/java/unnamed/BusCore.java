/*
 * HandlerFinder reflectively scans a listener class's declared methods once, caching @Subscribe
 * methods by their parameter type and @Produce methods by their return type, and then binds those
 * methods to the given listener object. The bus keeps handlers and producers per event type in
 * concurrent maps. post checks the enforcer, queues one delivery for each handler of each class
 * and interface the event's class extends or implements, and drains this thread's queue. A post
 * made while the same thread is already draining only queues its deliveries. Exceptions thrown by
 * handlers and producers come out wrapped in a RuntimeException.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * The event bus under {@link ConstrainedEventBus}: objects register their {@link Subscribe}
 * methods (handlers) and {@link Produce} methods (producers); a posted event reaches every handler
 * of its class or of any of its supertypes, in the order posted, on the posting thread.
 */
public final class BusCore {

  /** Checks that the bus is used from an allowed thread. */
  public interface Enforcer {
    /**
     * Called at the start of each post before anything is queued; if it throws, the post is
     * abandoned.
     */
    void enforce(BusCore bus);
  }

  /** Finds the producer and handler methods of a registered object. */
  public static final class HandlerFinder {
    /**
     * Both caches are filled together by scan, so a class present in one is present in the other.
     */
    private final Map<Class<?>, Map<Class<?>, Method>> producerCache = new ConcurrentHashMap<>();
    private final Map<Class<?>, Map<Class<?>, Set<Method>>> subscriberCache = new ConcurrentHashMap<>();

    /** The producer of each event type on the object: one per type. */
    public Map<Class<?>, EventProducer> findAllProducers(Object listener) {
      Class<?> listenerClass = listener.getClass();
      // A class is scanned only on its first lookup. Because only declared methods are read,
      // annotated methods inherited from a superclass are not found.
      Map<Class<?>, Method> methods = producerCache.get(listenerClass);
      if (methods == null) {
        scan(listenerClass);
        methods = producerCache.get(listenerClass);
      }
      Map<Class<?>, EventProducer> found = new HashMap<>();
      // Each call creates fresh EventProducer objects bound to this particular listener instance.
      for (Map.Entry<Class<?>, Method> entry : methods.entrySet()) {
        found.put(entry.getKey(), new EventProducer(listener, entry.getValue()));
      }
      return found;
    }

    /** The handlers of each event type on the object. */
    public Map<Class<?>, Set<EventHandler>> findAllSubscribers(Object listener) {
      Class<?> listenerClass = listener.getClass();
      Map<Class<?>, Set<Method>> methods = subscriberCache.get(listenerClass);
      if (methods == null) {
        scan(listenerClass);
        methods = subscriberCache.get(listenerClass);
      }
      Map<Class<?>, Set<EventHandler>> found = new HashMap<>();
      for (Map.Entry<Class<?>, Set<Method>> entry : methods.entrySet()) {
        Set<EventHandler> handlers = new HashSet<>();
        for (Method method : entry.getValue()) {
          handlers.add(new EventHandler(listener, method));
        }
        found.put(entry.getKey(), handlers);
      }
      return found;
    }

    /**
     * Bridge and synthetic methods are skipped so that a generic override is not counted a second
     * time through its bridge. Any validation failure throws before the caches are written, so a
     * rejected class is scanned again on its next lookup.
     */
    private void scan(Class<?> listenerClass) {
      Map<Class<?>, Set<Method>> subscribers = new HashMap<>();
      Map<Class<?>, Method> producers = new HashMap<>();
      for (Method method : listenerClass.getDeclaredMethods()) {
        if (method.isBridge() || method.isSynthetic()) {
          continue;
        }
        // A method carrying both annotations is treated only as a handler, because @Subscribe is
        // checked first.
        if (method.isAnnotationPresent(Subscribe.class)) {
          Class<?>[] parameterTypes = method.getParameterTypes();
          if (parameterTypes.length != 1) {
            throw new IllegalArgumentException("Method " + method + " has @Subscribe annotation but requires "
                + parameterTypes.length + " arguments.  Methods must require a single argument.");
          }
          Class<?> eventType = parameterTypes[0];
          if (eventType.isInterface()) {
            throw new IllegalArgumentException("Method " + method + " has @Subscribe annotation on " + eventType
                + " which is an interface.  Subscription must be on a concrete class type.");
          }
          if ((method.getModifiers() & Modifier.PUBLIC) == 0) {
            throw new IllegalArgumentException("Method " + method + " has @Subscribe annotation on " + eventType
                + " but is not 'public'.");
          }
          // A class may have several handlers for the same event type; they are kept in a set.
          Set<Method> methods = subscribers.get(eventType);
          if (methods == null) {
            methods = new HashSet<>();
            subscribers.put(eventType, methods);
          }
          methods.add(method);
        } else if (method.isAnnotationPresent(Produce.class)) {
          Class<?>[] parameterTypes = method.getParameterTypes();
          if (parameterTypes.length != 0) {
            throw new IllegalArgumentException("Method " + method + " has @Produce annotation but requires "
                + parameterTypes.length + " arguments.  Methods must require zero arguments.");
          }
          if (method.getReturnType() == Void.TYPE) {
            throw new IllegalArgumentException("Method " + method
                + " has a return type of void.  Must declare a non-void type.");
          }
          Class<?> eventType = method.getReturnType();
          if (eventType.isInterface()) {
            throw new IllegalArgumentException("Method " + method + " has @Produce annotation on " + eventType
                + " which is an interface.  Producers must return a concrete class type.");
          }
          if ((method.getModifiers() & Modifier.PUBLIC) == 0) {
            throw new IllegalArgumentException("Method " + method + " has @Produce annotation on " + eventType
                + " but is not 'public'.");
          }
          // A class may declare at most one producer per event type; a second producer for the
          // same type rejects the whole class.
          if (producers.containsKey(eventType)) {
            throw new IllegalArgumentException("Producer for type " + eventType + " has already been registered.");
          }
          producers.put(eventType, method);
        }
      }
      producerCache.put(listenerClass, producers);
      subscriberCache.put(listenerClass, subscribers);
    }
  }

  private static final class Delivery {
    final Object event;
    final EventHandler handler;

    Delivery(Object event, EventHandler handler) {
      this.event = event;
      this.handler = handler;
    }
  }

  public final ConcurrentMap<Class<?>, Set<EventHandler>> handlersByType = new ConcurrentHashMap<>();
  public final ConcurrentMap<Class<?>, EventProducer> producersByType = new ConcurrentHashMap<>();
  public final Enforcer enforcer;
  public final HandlerFinder handlerFinder = new HandlerFinder();
  private final String identifier;

  /**
   * The queue and the dispatching flag are per thread, so each thread drains only the deliveries
   * it queued itself.
   */
  private final ThreadLocal<Queue<Delivery>> queue = new ThreadLocal<Queue<Delivery>>() {
    @Override
    protected Queue<Delivery> initialValue() {
      return new ArrayDeque<>();
    }
  };
  private final ThreadLocal<Boolean> dispatching = new ThreadLocal<Boolean>() {
    @Override
    protected Boolean initialValue() {
      return false;
    }
  };
  private final Map<Class<?>, Set<Class<?>>> typeCache = new ConcurrentHashMap<>();

  public BusCore(Enforcer enforcer, String identifier) {
    this.enforcer = enforcer;
    this.identifier = identifier;
  }

  /** Gives the producer's current value (if any) to the handler. */
  public static void dispatchProducerResult(EventHandler handler, EventProducer producer) {
    Object event;
    try {
      // A producer that returns null delivers nothing to the handler.
      event = producer.produceEvent();
    } catch (InvocationTargetException e) {
      throw failure("Producer " + producer + " threw an exception.", e);
    }
    if (event != null) {
      dispatch(event, handler);
    }
  }

  private static void dispatch(Object event, EventHandler handler) {
    try {
      handler.handleEvent(event);
    } catch (InvocationTargetException e) {
      throw failure("Could not dispatch event: " + event.getClass() + " to handler " + handler, e);
    }
  }

  /**
   * Unwraps the invoked method's own exception. For example, a handler throwing
   * IllegalStateException("x") becomes a RuntimeException whose message ends in ": x" and whose
   * cause is that IllegalStateException.
   */
  private static RuntimeException failure(String message, InvocationTargetException e) {
    Throwable cause = e.getCause();
    if (cause != null) {
      return new RuntimeException(message + ": " + cause.getMessage(), cause);
    }
    return new RuntimeException(message + ": " + e.getMessage(), e);
  }

  /**
   * Delivers the event to every handler of its class and supertypes. Events posted by a handler
   * while this thread is delivering wait until the current ones are done.
   */
  public void post(Object event) {
    if (event == null) {
      throw new NullPointerException("Event to post must not be null.");
    }
    enforcer.enforce(this);
    // Handler sets are read now, at queueing time. A handler registered after this point does not
    // receive this event.
    for (Class<?> type : typesOf(event.getClass())) {
      Set<EventHandler> handlers = handlersByType.get(type);
      if (handlers != null) {
        for (EventHandler handler : handlers) {
          queue.get().offer(new Delivery(event, handler));
        }
      }
    }
    // Reached by nested posts. For example, if a handler of A posts B, the delivery of B waits
    // behind A's remaining deliveries and is run by the outer loop.
    if (dispatching.get()) {
      return;
    }
    dispatching.set(true);
    try {
      Delivery delivery;
      while ((delivery = queue.get().poll()) != null) {
        // Validity is checked at delivery time, so a handler invalidated after being queued is
        // skipped.
        if (delivery.handler.valid) {
          dispatch(delivery.event, delivery.handler);
        }
      }
    } finally {
      // Reset even when a handler throws. Deliveries still queued at that moment stay in this
      // thread's queue and run during the next post on the same thread.
      dispatching.set(false);
    }
  }

  /**
   * Walks the hierarchy breadth first and caches the result per concrete class. For a class B
   * extends A implements I, where A has no interfaces, the order is B, A, I, Object. The
   * LinkedHashSet drops interfaces that are reached more than once.
   */
  private Set<Class<?>> typesOf(Class<?> concreteClass) {
    Set<Class<?>> types = typeCache.get(concreteClass);
    if (types == null) {
      types = new LinkedHashSet<>();
      ArrayDeque<Class<?>> pending = new ArrayDeque<>();
      pending.add(concreteClass);
      while (!pending.isEmpty()) {
        Class<?> type = pending.remove();
        if (types.add(type)) {
          if (type.getSuperclass() != null) {
            pending.add(type.getSuperclass());
          }
          for (Class<?> iface : type.getInterfaces()) {
            pending.add(iface);
          }
        }
      }
      typeCache.put(concreteClass, types);
    }
    return types;
  }

  @Override
  public String toString() {
    return "[Bus \"" + identifier + "\"]";
  }
}
