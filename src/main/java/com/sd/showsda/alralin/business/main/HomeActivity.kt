/*
 * Shows a pager that cannot be swiped, holding the media fragments, plus buttons that post an
 * Event and then open MainActivity. On creation it also asks for storage, location and phone-state
 * permissions if any of them is missing. onCreate first builds the fragments with createFragments,
 * which fills titles and iconPairs alongside them. It then wires up the pager and the buttons, and
 * calls checkPermissions last.
 */
package com.sd.showsda.alralin.business.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.sd.showsda.R
import com.sd.showsda.mainview.MainActivity
import com.sd.showsda.alralin.business.media.MediaServiceImpl
import app.databinding.MainActivityHomeBinding
import me.Event
import org.greenrobot.eventbus.EventBus
import we.FragmentListPagerAdapter

class HomeActivity : FragmentActivity() {

    /**
     * createFragments fills this in step with the fragment list, so index i of titles, iconPairs
     * and the pager all refer to the same page; each pair holds the selected icon first.
     */
    var titles = mutableListOf<String>()
    var iconPairs = mutableListOf<Pair<Int, Int>>()

    /**
     * 需要申请的权限
     */
    var permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE)
    /**
     * checkPermissions rebuilds this on every call, keeping only the permissions not yet granted.
     */
    var pendingPermissions = ArrayList<String>()

    /**
     * 权限请求码
     */
    private val permissionRequestCode = 10000

    override fun onBackPressed() {
        //禁止返回
    }

    private fun createFragments(): List<Fragment> {
        val list = mutableListOf<Fragment>()
        // The page, its title and its icon pair are added together, and only when the service
        // returns a fragment.
        MediaServiceImpl.getInstance().getDrawFragment()?.let {
            list.add(it)
            titles.add("小视频")
            iconPairs.add(R.drawable.video_selected to R.drawable.video_unselected)
        }
        return list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = MainActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val fragments = createFragments()
        binding.vp.adapter = FragmentListPagerAdapter(fragments, supportFragmentManager)
        // Setting the limit to the fragment count keeps every page alive instead of letting the
        // pager recreate it.
        binding.vp.offscreenPageLimit = fragments.size
        // consume every touch so the pager cannot be swiped
        binding.vp.setOnTouchListener { _, _ ->
            true
        }
        binding.firstButton.setOnClickListener { }
        binding.thridButton.setOnClickListener {
            // The second and third buttons each post an Event with their key and an empty map
            // before opening MainActivity; the first button does nothing.
            EventBus.getDefault().post(Event("user", HashMap()))
            startActivity(Intent(this, MainActivity::class.java))
        }
        binding.secondButton.setOnClickListener {
            EventBus.getDefault().post(Event("center", HashMap()))
            startActivity(Intent(this, MainActivity::class.java))
        }

        checkPermissions()
    }

    /**
     * 判断是否缺少权限
     *
     */
    private fun checkPermissions() {
        pendingPermissions.clear()

        for (i in permissions.indices) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                pendingPermissions.add(permissions[i])
            }
        }

        // If any permission is missing, the whole permissions array is requested.
        if (pendingPermissions.size > 0) {
            //请求权限
            ActivityCompat.requestPermissions(this, permissions, permissionRequestCode)
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (permissionRequestCode == requestCode) {
            for (grantResult in grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    return
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing the bundle drops the state that super just saved, so a recreated activity
        // rebuilds its pager and fragments in onCreate instead of restoring them.
        outState.clear()
    }

}
