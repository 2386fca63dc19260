package ai.tock.nlp.front.shared.config

/**
 * The classification of a sentence.
 */
class Classification
