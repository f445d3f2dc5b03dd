/*
 * A fragment whose view is inflated from FragmentPayBannerBinding; index and listener are held as
 * constructor properties.
 */
package com.quarolor.mvshow.video.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quarolor.mvshow.video.databinding.FragmentPayBannerBinding

class PayBannerFragment(
    val index:Int = 0,
    val listener:Listener? = null
) : Fragment(){

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentPayBannerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to container, and must run before onViewCreated calls
        // initViews.
        mBinding = FragmentPayBannerBinding.inflate(layoutInflater)
        return mBinding.root
    }


    override fun onResume() {
        super.onResume()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

    }

    private fun initViews() {
    }



    interface Listener{

    }

}
