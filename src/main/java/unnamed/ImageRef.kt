package unnamed

/** An image of the exercise being edited, as ImageChangeEvent names it (nothing shows its members). */
interface ImageRef
