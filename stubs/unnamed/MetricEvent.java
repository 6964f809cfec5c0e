// Stand-in for the Primes library's health-metric message (SystemHealthMetric, a protobuf-nano message).
package unnamed;

/**
 * One metric of the performance monitor: the event it was taken at (its name, or the name's hash)
 * and what was measured: memory, a timer, network use, package sizes, a crash, the monitor's own
 * events, jank or battery use. Senders fill one kind per metric. It holds the fields and nested
 * messages that the app's transmitters read and write (ToastMetricTransmitter,
 * ClearcutTransmitter, CompositeTransmitterProvider's copy); the field numbers are a guess.
 */
public final class MetricEvent extends ExtendableMessage<MetricEvent> {

  public MemoryMetric memoryMetric = null;
  public TimerMetric timerMetric = null;
  public Long eventNameHash = null;
  public NetworkMetric networkMetric = null;
  public PackageMetric packageMetric = null;
  public String eventName = null;
  public CrashMetric crashMetric = null;
  public PrimesStats primesStats = null;
  public JankMetric jankMetric = null;
  public BatteryMetric batteryMetric = null;

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    size += ImpressionFields.size(1, memoryMetric);
    size += ImpressionFields.size(2, timerMetric);
    size += ImpressionFields.size(3, eventNameHash);
    size += ImpressionFields.size(4, networkMetric);
    size += ImpressionFields.size(5, packageMetric);
    size += ImpressionFields.size(6, eventName);
    size += ImpressionFields.size(7, crashMetric);
    size += ImpressionFields.size(8, primesStats);
    size += ImpressionFields.size(9, jankMetric);
    size += ImpressionFields.size(10, batteryMetric);
    return size;
  }

  @Override
  public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
    ImpressionFields.write(output, 1, memoryMetric);
    ImpressionFields.write(output, 2, timerMetric);
    ImpressionFields.write(output, 3, eventNameHash);
    ImpressionFields.write(output, 4, networkMetric);
    ImpressionFields.write(output, 5, packageMetric);
    ImpressionFields.write(output, 6, eventName);
    ImpressionFields.write(output, 7, crashMetric);
    ImpressionFields.write(output, 8, primesStats);
    ImpressionFields.write(output, 9, jankMetric);
    ImpressionFields.write(output, 10, batteryMetric);
    super.writeTo(output);
  }

  @Override
  public final Message2 mergeFrom(InputReader input) {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          if (memoryMetric == null) {
            memoryMetric = new MemoryMetric();
          }
          input.readMessage(memoryMetric);
          break;
        case 18:
          if (timerMetric == null) {
            timerMetric = new TimerMetric();
          }
          input.readMessage(timerMetric);
          break;
        case 24:
          eventNameHash = Long.valueOf(input.readInt64());
          break;
        case 34:
          if (networkMetric == null) {
            networkMetric = new NetworkMetric();
          }
          input.readMessage(networkMetric);
          break;
        case 42:
          if (packageMetric == null) {
            packageMetric = new PackageMetric();
          }
          input.readMessage(packageMetric);
          break;
        case 50:
          eventName = input.readString();
          break;
        case 58:
          if (crashMetric == null) {
            crashMetric = new CrashMetric();
          }
          input.readMessage(crashMetric);
          break;
        case 66:
          if (primesStats == null) {
            primesStats = new PrimesStats();
          }
          input.readMessage(primesStats);
          break;
        case 74:
          if (jankMetric == null) {
            jankMetric = new JankMetric();
          }
          input.readMessage(jankMetric);
          break;
        case 82:
          if (batteryMetric == null) {
            batteryMetric = new BatteryMetric();
          }
          input.readMessage(batteryMetric);
          break;
        default:
          if (!storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /** How long a timed event took (field 1, milliseconds). */
  public static final class TimerMetric extends ExtendableMessage<TimerMetric> {
    public Long durationMs = null;

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += ImpressionFields.size(1, durationMs);
      return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      ImpressionFields.write(output, 1, durationMs);
      super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            durationMs = Long.valueOf(input.readInt64());
            break;
          default:
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /** Memory of the process, in kilobytes: the Dalvik heap's proportional set size (field 1). */
  public static final class MemoryStats extends ExtendableMessage<MemoryStats> {
    public Integer dalvikPssKb = null;

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += ImpressionFields.size(1, dalvikPssKb);
      return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      ImpressionFields.write(output, 1, dalvikPssKb);
      super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            dalvikPssKb = Integer.valueOf(input.readInt32());
            break;
          default:
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /** A memory snapshot (field 1). */
  public static final class MemoryUsage extends ExtendableMessage<MemoryUsage> {
    public MemoryStats memoryStats = null;

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += ImpressionFields.size(1, memoryStats);
      return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      ImpressionFields.write(output, 1, memoryStats);
      super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            if (memoryStats == null) {
              memoryStats = new MemoryStats();
            }
            input.readMessage(memoryStats);
            break;
          default:
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /** Which process a metric comes from: its name (field 1). */
  public static final class ProcessInfo extends ExtendableMessage<ProcessInfo> {
    public String processName = null;

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += ImpressionFields.size(1, processName);
      return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      ImpressionFields.write(output, 1, processName);
      super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            processName = input.readString();
            break;
          default:
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /** The process a metric comes from (field 1). */
  public static final class ProcessStats extends ExtendableMessage<ProcessStats> {
    public ProcessInfo processInfo = null;

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += ImpressionFields.size(1, processInfo);
      return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      ImpressionFields.write(output, 1, processInfo);
      super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            if (processInfo == null) {
              processInfo = new ProcessInfo();
            }
            input.readMessage(processInfo);
            break;
          default:
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /** A memory snapshot (field 1), the process (field 2) and the event it was taken at (field 3, 0 = none: the event name says it). */
  public static final class MemoryMetric extends ExtendableMessage<MemoryMetric> {
    public MemoryUsage memoryUsage = null;
    public ProcessStats processStats = null;
    public int memoryEventCode = 0;

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += ImpressionFields.size(1, memoryUsage);
      size += ImpressionFields.size(2, processStats);
      if (memoryEventCode != 0) {
        size += ImpressionFields.size(3, Integer.valueOf(memoryEventCode));
      }
      return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      ImpressionFields.write(output, 1, memoryUsage);
      ImpressionFields.write(output, 2, processStats);
      if (memoryEventCode != 0) {
        ImpressionFields.write(output, 3, Integer.valueOf(memoryEventCode));
      }
      super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            if (memoryUsage == null) {
              memoryUsage = new MemoryUsage();
            }
            input.readMessage(memoryUsage);
            break;
          case 18:
            if (processStats == null) {
              processStats = new ProcessStats();
            }
            input.readMessage(processStats);
            break;
          case 24:
            memoryEventCode = input.readInt32();
            break;
          default:
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /** Whether the app crashed (field 1). */
  public static final class CrashMetric extends ExtendableMessage<CrashMetric> {
    public Boolean hasCrashed = null;

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += ImpressionFields.size(1, hasCrashed);
      return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      ImpressionFields.write(output, 1, hasCrashed);
      super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            hasCrashed = Boolean.valueOf(input.readBool());
            break;
          default:
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /** Sizes of the app's package and data (their fields are not known here: kept as read). */
  public static final class PackageMetric extends ExtendableMessage<PackageMetric> {
  }

  /** The network requests of a period (field 1, repeated). */
  public static final class NetworkMetric extends ExtendableMessage<NetworkMetric> {
    public NetworkEvent[] networkEvents = new NetworkEvent[0];

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (networkEvents != null) {
        for (Message2 element : networkEvents) {
          size += ImpressionFields.size(1, element);
        }
      }
      return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (networkEvents != null) {
        for (Message2 element : networkEvents) {
          ImpressionFields.write(output, 1, element);
        }
      }
      super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            NetworkEvent element = new NetworkEvent();
            input.readMessage(element);
            NetworkEvent[] grown = java.util.Arrays.copyOf(networkEvents, networkEvents.length + 1);
            grown[networkEvents.length] = element;
            networkEvents = grown;
            break;
          }
          default:
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /** Frames of a recorded period: janky (field 1) and rendered (2) frames, the longest frame (3, ms) and the period's length (4, ms). */
  public static final class JankMetric extends ExtendableMessage<JankMetric> {
    public Integer jankyFrameCount = null;
    public Integer renderedFrameCount = null;
    public Integer maxRenderTimeMs = null;
    public Integer recordingTimeMs = null;

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += ImpressionFields.size(1, jankyFrameCount);
      size += ImpressionFields.size(2, renderedFrameCount);
      size += ImpressionFields.size(3, maxRenderTimeMs);
      size += ImpressionFields.size(4, recordingTimeMs);
      return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      ImpressionFields.write(output, 1, jankyFrameCount);
      ImpressionFields.write(output, 2, renderedFrameCount);
      ImpressionFields.write(output, 3, maxRenderTimeMs);
      ImpressionFields.write(output, 4, recordingTimeMs);
      super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            jankyFrameCount = Integer.valueOf(input.readInt32());
            break;
          case 16:
            renderedFrameCount = Integer.valueOf(input.readInt32());
            break;
          case 24:
            maxRenderTimeMs = Integer.valueOf(input.readInt32());
            break;
          case 32:
            recordingTimeMs = Integer.valueOf(input.readInt32());
            break;
          default:
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /** An event of the monitoring library itself (field 1). */
  public static final class PrimesStats extends ExtendableMessage<PrimesStats> {
    public Integer eventType = null;

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += ImpressionFields.size(1, eventType);
      return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      ImpressionFields.write(output, 1, eventType);
      super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            eventType = Integer.valueOf(input.readInt32());
            break;
          default:
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /** Battery use over a period of the given length (field 1, ms). */
  public static final class BatteryStats extends ExtendableMessage<BatteryStats> {
    public Long durationMs = null;

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += ImpressionFields.size(1, durationMs);
      return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      ImpressionFields.write(output, 1, durationMs);
      super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            durationMs = Long.valueOf(input.readInt64());
            break;
          default:
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /** Battery use (field 1). */
  public static final class BatteryMetric extends ExtendableMessage<BatteryMetric> {
    public BatteryStats batteryStats = null;

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += ImpressionFields.size(1, batteryStats);
      return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      ImpressionFields.write(output, 1, batteryStats);
      super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            if (batteryStats == null) {
              batteryStats = new BatteryStats();
            }
            input.readMessage(batteryStats);
            break;
          default:
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }
}
