/*
 * Message with one one-of slot, pipelineType_, whose single defined case 1 holds a PipelineType
 * and whose case 0 means unset. The static setter writes the value and the case together, and the
 * getter falls back to the PipelineType default for any other case. h serves the default instance,
 * new messages, builders and a lazily made parser.
 */
package app.pipeline;

public final class StructuredPipeline extends
    com.google.protobuf.b0_2
    {
  private int pipelineTypeCase_ = 0;
  private Object pipelineType_;

  /**
   * Returns 1 when the structured pipeline is set, 2 when no pipeline type is
   * set and 0 for any other case value.
   */
  public final int
  getPipelineTypeCase() {
    switch (pipelineTypeCase_) {
      case 1: return 1;
      case 0: return 2;
      default: return 0;
    }
  }

  public static final int STRUCTURED_PIPELINE_FIELD_NUMBER = 1;

  public PipelineType getStructuredPipeline() {
    // Any case but 1, including unset, returns the shared default rather than null.
    if (pipelineTypeCase_ == 1) {
       return (PipelineType) pipelineType_;
    }
    return PipelineType.getDefaultInstance();
  }

  public static void setStructuredPipeline(StructuredPipeline message, PipelineType value) {
    // Value and case change together, so the getter's case check always matches the stored object.
    message.pipelineType_ = value;
    message.pipelineTypeCase_ = 1;
  }

  public static StructuredPipeline getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ThirdMessageBuilder newBuilder() {
    // The cast relies on h's builder case making a ThirdMessageBuilder.
    return (ThirdMessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  private static volatile com.google.protobuf.Parser<StructuredPipeline> PARSER;

  private static final StructuredPipeline DEFAULT_INSTANCE = new StructuredPipeline();

  static {
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(StructuredPipeline.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object h(
      int method) {
    switch (enums.EnumOrdinals.ordinal(method)) {
      case 0: return (byte) 1;
      case 2: return new com.google.protobuf.a1_2(
          DEFAULT_INSTANCE,
          "",
          new Object[]{
            "pipelineType_",
            "pipelineTypeCase_",
            PipelineType.class
          });
      case 3: return new StructuredPipeline();
      case 4: return new ThirdMessageBuilder(DEFAULT_INSTANCE);
      case 5: return DEFAULT_INSTANCE;
      case 6: {
        // Parser is created lazily with double-checked locking
        com.google.protobuf.Parser<StructuredPipeline> parser = PARSER;
        if (parser == null) {
          synchronized (StructuredPipeline.class) {
            parser = PARSER;
            // The second check under the lock stops two threads from each building a parser, and
            // volatile PARSER lets the unlocked read see a fully built one.
            if (parser == null) {
              parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default: throw null;
    }
  }
}
