package co.uk.dormefen.androidduo.cardpurchase.id

import androidx.fragment.app.Fragment
import co.uk.dormefen.androidduo.R

/** The "send in post" page of the provide-ID flow, reached from [ProvideIDFragment]: it tells how to post the ID. */
class SendInPostFragment : Fragment(R.layout.fragment_send_in_post)
