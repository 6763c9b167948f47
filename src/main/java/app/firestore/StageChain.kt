/*
 * Holds an ordered list of pipeline stages and can either run them locally over a document list or
 * turn them into a request message. applyStages passes the input through each stage in turn.
 * toProto builds one stage message per stage, places them in a pipeline message, and places that
 * in a request message.
 */
package app.firestore

import app.pipeline.o0_2
import app.pipeline.p0_2
import app.pipeline.u0_2

class StageChain(
    @JvmField val request: aa.f0_2,
    @JvmField val dispatcher: lc.k_2,
    @JvmField val stages: ArrayList<x9.o_2>,
    context: f9.a_2
) {

    @JvmField
    val lazyStages: Lazy<List<x9.o_2>> = lazy { stages.toList() }

    fun applyStages(
        input: List<*>
    ): List<*> {
        val visitor = y9.g_2(this)
        // Each stage's c receives the shared visitor and the previous stage's output. With no
        // stages, the input comes back unchanged.
        return getStages()
            .fold(
                input,
                { documents, curr ->
                    curr.c(
                        visitor,
                        documents
                    )
                })
    }

    fun getStages(): List<x9.o_2> =
        lazyStages.value

    fun toProto(): u0_2 {
        val requestBuilder = u0_2.newBuilder()
        val pipelineBuilder = p0_2.v()
        // One stage message per stage: its name followed by its arguments
        val stageProtos = getStages().map { stage ->
            val name = stage.a_3
            val args = stage.a(dispatcher)
            val stageBuilder = o0_2.x()
            // d() is called on each builder before every s or u call on its b value.
            stageBuilder.d()
            o0_2.s(stageBuilder.b as o0_2, name)
            for (arg in args) {
                stageBuilder.d()
                o0_2.u(stageBuilder.b as o0_2, arg)
            }
            x9.i_2.a(stageBuilder::putOptions)
            stageBuilder.b() as o0_2
        }
        pipelineBuilder.d()
        p0_2.s(pipelineBuilder.b as p0_2, stageProtos)
        val pipeline = pipelineBuilder.b() as p0_2
        requestBuilder.d()
        u0_2.setStructuredPipeline(requestBuilder.b as u0_2, pipeline)
        return requestBuilder.b() as u0_2
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StageChain) return false
        return request.b == other.request.b &&
                getStages() == other.getStages()
    }

    override fun hashCode(): Int =
        31 * request.b.hashCode() + stages.hashCode()

    override fun toString(): String =
        getStages().joinToString(separator = "|") { it.toString() }

}
