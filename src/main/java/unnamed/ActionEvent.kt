package unnamed

/** An action event SuspendLambdaTask 16 emits with its label to EventSource.actionEvents (nothing shows its members). */
interface ActionEvent
