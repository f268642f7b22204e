package kz.fenvomex.mgov.features.digital_id.presentation.registration

/**
 * File-private, so other files in this package can declare their own TAG.
 */
private const val TAG = "answer_to_questions_frag"
