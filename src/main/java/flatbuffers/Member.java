package flatbuffers;

import java.io.Serializable;

import app.knowledge.Summarizer;

public interface Member extends Serializable {
    Class getOwner();

    String getName();

    int getModifiers();

    Annotation2[] getAnnotations();

    Summarizer getType();
}
