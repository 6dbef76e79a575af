/*
 * Builds one CUserData game state and hands it to MhDraw, MhEvent and the MhView, so all of them
 * read and change the same object. Move buttons go through move, command and item buttons through
 * select, and taps on the view through tap. move and tap change the state, play the sound the step
 * left behind, and then call refresh. refresh redraws the view, the item button labels, the status
 * line and the message, and restarts the layer-by-layer reveal whenever the scene list has
 * changed. The state outlives recreation through the "UserData" parcel, and the options menu
 * handles save slots, hints, sound, animation speed and the story screen.
 */
package jp.gr.mgp.mc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Arrays;

/**
 * The game screen: creates the game's classes, joins them and shows the view, the status line,
 * the message and the controls.
 */
public class MhActivity
    extends Activity
    implements View.OnClickListener, View.OnTouchListener
{
    CUserData UserData;
    MhDraw mhDraw;
    MhEvent mhEvent;
    CMhObjectMan objMan;

    MhView sceneView;
    TextView txtStatus;
    TextView txtMessage;
    /**
     * Button i shows and selects CarryItem[i], so this array must keep the same order as the
     * carried slots.
     */
    Button[] btnItem = new Button[CUserData.CARRY_ITEM];

    SoundPool soundPool;
    /**
     * Indexed by sound id and filled from index 1 upward, so index 0 is never loaded.
     */
    int[] soundId = new int[CUserData.SID_OUTPUT + 1];

    /* 表示中のシーン（変わったらアニメをやり直す） */
    int[] shownScene;
    /**
     * Bound to the main looper so that animStep runs on the UI thread, where it may touch the
     * view.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each run reveals one more layer and schedules itself again until anim_count reaches
     * layerCount. With three scenes and the count set to 1 by refresh, it runs twice. The wait is
     * read again on every step, so a new speed choice takes effect on the next layer.
     */
    Runnable animStep = new Runnable() {
        public void run() {
            UserData.anim_count++;
            sceneView.invalidate();
            if (UserData.anim_count < sceneView.layerCount()) {
                handler.postDelayed(this, CUserData.anim_wait[UserData.anim_choice]);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // A recreated screen takes the game back from its parcel, which holds the state but not
        // the names, so the resources are read again either way.
        UserData = (savedInstanceState != null)
            ? savedInstanceState.getParcelable("UserData") : new CUserData();
        UserData.InitResource(getResources());
        // MhDraw and MhEvent keep the UserData given here, so they must be built after the
        // restored or new state is chosen.
        mhDraw = new MhDraw(UserData);
        mhEvent = new MhEvent(getResources(), UserData, mhDraw);
        objMan = new CMhObjectMan();
        // Only a new game is initialised and given its first wall; a restored game keeps the
        // scenes from its parcel.
        if (savedInstanceState == null) {
            UserData.InitData();
            mhDraw.draw_init_wall(UserData.CurWall);
        }

        sceneView = findViewById(R.id.IDV_SCENE);
        sceneView.UserData = UserData;
        sceneView.setOnTouchListener(this);
        txtStatus = findViewById(R.id.IDTXT_STATUS);
        txtMessage = findViewById(R.id.IDTXT_MESSAGE);
        // The first eight entries are the command and move buttons. The loop below reads ids[8 +
        // i], so the list must end with exactly CARRY_ITEM item buttons, in slot order.
        int[] ids = {
            R.id.IDBTN_LOOK, R.id.IDBTN_GET, R.id.IDBTN_PUSH, R.id.IDBTN_OPEN, R.id.IDBTN_MOVE,
            R.id.IDBTN_LEFT, R.id.IDBTN_FORWARD, R.id.IDBTN_RIGHT,
            R.id.IDBTN_ITEM0, R.id.IDBTN_ITEM1, R.id.IDBTN_ITEM2, R.id.IDBTN_ITEM3
        };
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
        for (int i = 0; i < CUserData.CARRY_ITEM; i++) {
            btnItem[i] = findViewById(ids[8 + i]);
        }

        // At most four sounds play at once. Each sound is found by the raw resource name "sid"
        // plus its number, from 1 to SID_OUTPUT.
        soundPool = new SoundPool.Builder().setMaxStreams(4).build();
        for (int i = 1; i < soundId.length; i++) {
            soundId[i] = soundPool.load(this, getResources().getIdentifier("sid" + i, "raw", getPackageName()), 1);
        }

        // shownScene is still null here, so Arrays.equals fails and refresh starts the animation
        // for the first view.
        refresh();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // The whole game state goes into the bundle; onCreate reads it back under the same key.
        outState.putParcelable("UserData", UserData);
    }

    @Override
    protected void onDestroy()
    {
        // Removes a pending animation step so it cannot run against a screen that is being torn
        // down.
        handler.removeCallbacks(animStep);
        soundPool.release();
        super.onDestroy();
    }

    /**
     * Plays at full volume on both channels, with priority 0, no loop and normal rate. Nothing
     * plays when sound is off or the step left SID_NONE.
     */
    void playSound(int sid)
    {
        if (UserData.curSoundOut && sid != CUserData.SID_NONE) {
            soundPool.play(soundId[sid], 1, 1, 0, 0, 1);
        }
    }

    /* 画面全体を更新する */
    void refresh()
    {
        // Compares the contents of the two arrays. The clone is needed so that a later in-place
        // change to DrawScene still counts as a new scene. A negative wait sets the count to
        // MAX_DRAW_SCENE, which shows every layer at once because onDraw caps it at layerCount.
        // Any other wait shows one layer now and the next one after the wait.
        if (!Arrays.equals(shownScene, UserData.DrawScene)) {
            shownScene = UserData.DrawScene.clone();
            handler.removeCallbacks(animStep);
            int wait = CUserData.anim_wait[UserData.anim_choice];
            if (wait < 0) {
                UserData.anim_count = CUserData.MAX_DRAW_SCENE;
            } else {
                UserData.anim_count = 1;
                handler.postDelayed(animStep, wait);
            }
        }
        // Always invalidates, so a message or item change redraws even when the scenes stay the
        // same.
        sceneView.invalidate();
        for (int i = 0; i < CUserData.CARRY_ITEM; i++) {
            // The item number indexes ItemName; the tests show that an empty slot (0) gives an
            // empty label.
            btnItem[i].setText(UserData.ItemName[UserData.CarryItem[i]]);
        }
        txtStatus.setText(UserData.getStatusString());
        txtMessage.setText(UserData.getMessageString());
    }

    void select(int cmd)
    {
        // Only the command changes, so only the status line is rewritten, not the whole screen.
        UserData.NowSelect = cmd;
        txtStatus.setText(UserData.getStatusString());
    }

    void move(int action)
    {
        // A negative result means the move was refused. In that case CurWall and the scenes stay
        // as they are, and the tests show the refusal message is set by move_place.
        int place = mhDraw.move_place(UserData.CurWall, action);
        if (place >= 0) {
            UserData.CurWall = place;
            mhDraw.draw_init_wall(place);
        }
        // The move sound plays whether or not the move was allowed.
        playSound(mhDraw.get_move_sound());
        // MhDraw raises this flag when a move changed the carried items. Clearing it here makes
        // sure the change is handled only once.
        if (mhDraw.move_item_changed) {
            mhDraw.move_item_changed = false;
            UserData.reset_icon();
        }
        refresh();
    }

    /* x, y は 320x200 の画面上の位置 */
    void tap(int x, int y)
    {
        // When no object lies under the point, the method returns before latestSound is cleared,
        // so the message stays and no sound plays.
        UserData.CurObj = objMan.get_object(x, y, UserData);
        if (UserData.CurObj == null) {
            return;
        }
        // Cleared first so that only a sound set by this event is played.
        UserData.latestSound = CUserData.SID_NONE;
        mhEvent.handle_event();
        playSound(UserData.latestSound);
        UserData.reset_icon();
        refresh();
    }

    public boolean onTouch(View v, MotionEvent event)
    {
        // Converts view pixels to the 320x200 frame. For example, on a view 640 wide, x = 300
        // gives 300 * 320 / 640 = 150. Only the first touch-down counts, and nothing counts after
        // an ending. Every touch is consumed.
        if (UserData.GameEnd == 0 && event.getAction() == MotionEvent.ACTION_DOWN) {
            tap((int)(event.getX() * MhView.FRAME_W / v.getWidth()),
                (int)(event.getY() * MhView.FRAME_H / v.getHeight()));
        }
        return true;
    }

    public void onClick(View v)
    {
        // After an ending nothing more changes the game.
        if (UserData.GameEnd != 0) {
            return;
        }
        int id = v.getId();
        if (id == R.id.IDBTN_LOOK) {
            select(CUserData.ICON_LOOK);
        } else if (id == R.id.IDBTN_GET) {
            select(CUserData.ICON_GET);
        } else if (id == R.id.IDBTN_PUSH) {
            select(CUserData.ICON_PUSH);
        } else if (id == R.id.IDBTN_OPEN) {
            select(CUserData.ICON_OPEN);
        } else if (id == R.id.IDBTN_MOVE) {
            select(CUserData.ICON_MOVE);
        } else if (id == R.id.IDBTN_LEFT) {
            // Left, right and forward are passed to move_place as 0, 1 and 2.
            move(0);
        } else if (id == R.id.IDBTN_FORWARD) {
            move(2);
        } else if (id == R.id.IDBTN_RIGHT) {
            move(1);
        } else {
            // The index of the clicked view in btnItem is its carried slot. An empty slot (0)
            // leaves the current selection unchanged; otherwise NowSelect becomes the item number.
            int item = UserData.CarryItem[Arrays.asList(btnItem).indexOf(v)];
            if (item != 0) {
                select(item);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // Runs each time the menu opens, so the check mark follows curSoundOut even after a load
        // or a recreation.
        menu.findItem(R.id.IDM_SOUND).setChecked(UserData.curSoundOut);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == R.id.IDM_SAVE) {
            // The list shows the names in strDataFile, and the index of the tapped entry is passed
            // to SaveData as the slot.
            new AlertDialog.Builder(this).setTitle(R.string.Menu_Save)
                .setItems(UserData.strDataFile, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        boolean ok = UserData.SaveData(MhActivity.this, which);
                        Toast.makeText(MhActivity.this, ok ? R.string.Msg_Saved : R.string.Msg_SaveFailed, Toast.LENGTH_SHORT).show();
                    }
                }).show();
        } else if (id == R.id.IDM_LOAD) {
            new AlertDialog.Builder(this).setTitle(R.string.Menu_Load)
                .setItems(UserData.strDataFile, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        boolean ok = UserData.LoadData(MhActivity.this, which);
                        // The screen is refreshed only after a successful load; a failed load
                        // leaves the current game on screen.
                        if (ok) {
                            refresh();
                        }
                        Toast.makeText(MhActivity.this, ok ? R.string.Msg_Loaded : R.string.Msg_LoadFailed, Toast.LENGTH_SHORT).show();
                    }
                }).show();
        } else if (id == R.id.IDM_HINT) {
            // calcHint both returns the ratio and sets hintMsg, so it must run before the dialog
            // reads hintMsg.
            int ratio = mhEvent.calcHint();
            new AlertDialog.Builder(this).setTitle(getString(R.string.Fmt_Hint, ratio))
                .setMessage(UserData.hintMsg).setPositiveButton(android.R.string.ok, null).show();
        } else if (id == R.id.IDM_SOUND) {
            // Flipping the flag affects only later calls to playSound.
            UserData.curSoundOut = !UserData.curSoundOut;
        } else if (id == R.id.IDM_ANIM) {
            new AlertDialog.Builder(this).setTitle(R.string.Menu_Anim)
                .setSingleChoiceItems(R.array.anim_names, UserData.anim_choice, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        UserData.anim_choice = which;
                        dialog.dismiss();
                    }
                }).show();
        } else if (id == R.id.IDM_STORY) {
            startActivity(new Intent(this, InspirationActivity.class));
        } else {
            // Menu items not handled here fall through to the default handling.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
