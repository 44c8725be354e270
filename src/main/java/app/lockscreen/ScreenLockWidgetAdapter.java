/*
 * Feeds lock-screen widget tiles to an AdapterView, one per ScreenLockModuleInfoDTO, each showing
 * a Glide-loaded icon and the component name. A tile responds to either a long press or a tap,
 * depending on whether its jump address equals "do_fn_dada", and both routes end in handleClick.
 * That special entry shakes the tile, opens LockChatActivity and vibrates. Other entries open a
 * web page or an app at their jump address and record the action.
 */
package app.lockscreen;

import android.content.Context;
import android.content.Intent;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sd.showsda.R;
import com.sd.showsda.entity.sd.ScreenLockModuleInfoDTO;
import com.sd.showsda.lockview.LockActivity;
import com.sd.showsda.lockview.chat.LockChatActivity;

import util.ActionTracker;
import util.Navigator;

import java.util.List;

public class ScreenLockWidgetAdapter extends BaseAdapter {

    public Context context;
    public List<ScreenLockModuleInfoDTO> dtoList;

    public ScreenLockWidgetAdapter(Context context,
                                    List<ScreenLockModuleInfoDTO> dtoList) {
        this.context = context;
        this.dtoList = dtoList;
    }

    @Override
    public int getCount() {
        return dtoList.size();
    }

    @Override
    public Object getItem(int position) {
        return dtoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){    //第一次加载时,设置布局
            convertView = LayoutInflater.from(context).inflate(R.layout.item_small_widget, parent, false);
        }
        ImageView iconView = convertView.findViewById(R.id.image_view);
        TextView textView = convertView.findViewById(R.id.text_view);
        // Declared final so the listeners created below can capture this position's entry.
        final ScreenLockModuleInfoDTO dto = dtoList.get(position);
        Glide.with(context)
                .load(dto.getComponentIcon())
                .into(iconView);
        textView.setText(dto.getComponentName());
        View llSmallWidget = convertView.findViewById(R.id.ll_small_widget);
        final View cardView = convertView.findViewById(R.id.cv_small_widget);
        // Both branches set visibility because a recycled view may still carry the state of a
        // different entry.
        if (isFnDada(dto)) {
            convertView.findViewById(R.id.iv_click_type).setVisibility(View.VISIBLE);
        } else {
            convertView.findViewById(R.id.iv_click_type).setVisibility(View.GONE);
        }
        // Long press acts only for the special entry, and returning true consumes the gesture so
        // the click listener does not also fire.
        llSmallWidget.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(isFnDada(dto)){
                    handleClick(dto, cardView);
                }
                return true;
            }
        });
        llSmallWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain taps act only for ordinary entries, so each tile has exactly one trigger.
                if(!isFnDada(dto)){
                    handleClick(dto, cardView);
                }
            }
        });
        return convertView;
    }

    private void handleClick(ScreenLockModuleInfoDTO dto, View cardView){
        // equals is called on the jump address, so an entry with a null address throws here and in
        // isFnDada.
        if(dto.getJumpAddress().equals("do_fn_dada")){
            Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
            cardView.startAnimation(shake);
            // The intent is built from and started by LockActivity.instance, which must be set
            // when this runs; the flags start the chat screen in a fresh task and clear any
            // existing one.
            Intent intent = new Intent(LockActivity.instance, LockChatActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            LockActivity.instance.startActivity(intent);
            //震动
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // VibrationEffect exists only from API 26, so older devices skip the 100 ms
                // vibration.
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(VibrationEffect.createOneShot(100,  VibrationEffect.DEFAULT_AMPLITUDE));
            }
        }else{
            // Component types other than WEBPAGE and APP fall through with no action and no
            // tracking.
            if(dto.getComponentTypeEnum() == ScreenLockModuleInfoDTO.ComponentTypeEnumEnum.WEBPAGE){
                // 跳转到按钮指向的页面
                Navigator.openWebPage(context, dto.getJumpAddress());
                ActionTracker.getInstance().record(context);
            }else if(dto.getComponentTypeEnum() == ScreenLockModuleInfoDTO.ComponentTypeEnumEnum.APP){
                Navigator.openApp(context, dto.getJumpAddress());
                ActionTracker.getInstance().record(context);
            }
        }
    }

    private Boolean isFnDada(ScreenLockModuleInfoDTO dto){
        return dto.getJumpAddress().equals("do_fn_dada");
    }
}
