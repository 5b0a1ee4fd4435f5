/*
 * A suspendable sequence body over the ordered set g55. Each step reads one slot, yields its
 * element to the producer g07 and returns COROUTINE_SUSPENDED. The saved fields carry the loop
 * position across that suspension, so the next g call continues at the following slot. Before the
 * element is yielded, the iterator state s03 is told which slot is current.
 */
package unnamed

/**
 * Sequence body that walks the linked slots of an ordered set in insertion order, yielding each element
 * and recording its slot as the iterator's current position.
 */
class IndexedSequenceCollector(
    @JvmField val set: g55,
    @JvmField val iteratorState: s03,
    completion: b61?,
) : yo6(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * The fields from here to resumed hold the loop's locals across a suspension. They are read
     * back only when resumed is true.
     */
    @JvmField
    var savedIteratorState: s03? = null

    @JvmField
    var savedSet: g55? = null

    lateinit var savedLinks: LongArray

    @JvmField
    var nextIndex = 0

    @JvmField
    var resumed = false

    @JvmField
    var scope: Any? = null

    /**
     * The copy shares set and iteratorState. value becomes scope, which g casts to the producer
     * g07.
     */
    override fun e(completion: b61?, value: Any?): b61 {
        val collector = IndexedSequenceCollector(set, iteratorState, completion)
        collector.scope = value
        return collector
    }

    override fun g(result: Any?): Any? {
        val index: Int
        val links: LongArray
        val owner: g55
        val state: s03
        val producer: g07
        if (resumed) {
            index = nextIndex
            links = savedLinks
            owner = savedSet as g55
            state = savedIteratorState as s03
            producer = scope as g07
            p57.U(result)
        } else {
            p57.U(result)
            producer = scope as g07
            owner = set
            val elements = owner.t
            links = elements.c
            index = elements.e
            state = iteratorState
        }
        // Int.MAX_VALUE marks the end of the link chain
        if (index != Int.MAX_VALUE) {
            // The next slot's index sits in bits 31 to 61 of the link word. For example, a word
            // equal to 5L shl 31 gives next = 5.
            val next = ((links[index] shr 31) and 0x7fffffffL).toInt()
            // Set before yielding, so the iterator's current position is the element just handed
            // out.
            state.t = index
            val element = owner.t.b[index]
            scope = producer
            savedIteratorState = state
            savedSet = owner
            savedLinks = links
            nextIndex = next
            resumed = true
            // The producer gets the element with this as continuation. The suspension means the
            // next g call resumes from nextIndex.
            producer.b(this, element)
            return u71.COROUTINE_SUSPENDED
        }
        // Returned once the chain reaches Int.MAX_VALUE, which ends the sequence.
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (e(p2 as b61?, p1) as IndexedSequenceCollector).g(Unit)
    }
}
