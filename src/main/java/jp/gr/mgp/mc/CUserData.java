/*
 * Holds the state of one game session: flag words, stored and carried item slots, scene slots, the
 * current position and facing, the selected action or item, the event score and the player's
 * message text. InitResource must run first, because InitData, getStatusString and disp_mes(int)
 * read the strings it loads. InitData, LoadData or the Parcel constructor then create the message
 * buffer that disp_mes appends to. SaveData/LoadData and writeToParcel/the Parcel constructor each
 * move the same nine values, and each reader takes them in the order its writer wrote them.
 */
package jp.gr.mgp.mc;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class CUserData
    implements Parcelable
{
    /* アニメ動作の制御コマンド */
    public int anim_count = 1;
    public int anim_choice = 2;
    static final int[] anim_wait = {-1, 1, 40, 150};

    /* サウンドコマンド */
    static final int SID_NONE=0; /* 何もしない */
    static final int SID_DOORLOCKED=1; /* 鍵のかかった扉 */
    static final int SID_DOOROPEN=2; /* 開いた扉 */
    static final int SID_UNLOCK=3; /* ロックのはずす音 */
    static final int SID_GET=4; /* アイテムを拾う */
    static final int SID_PUT=5; /* アイテムを置く */
    static final int SID_STEP=6; /* 足音 */
    static final int SID_STAIRS=7; /* 階段 */
    static final int SID_LDOOROPEN=8; /* エレベータの開く音 */
    static final int SID_FIRE=9; /* 火災ベル */
    static final int SID_WATER=10; /* 散水音 */
    static final int SID_GUTTER=11; /* 側溝への転落 */
    static final int SID_SECRET_MOVE=12; /* 歩道ブロック */
    static final int SID_LOAD=13; /* 「卒論のテーマに」という声 */
    static final int SID_TEAR=14; /* 紙を破る音 */
    static final int SID_BUY=15; /* 売店で物を買う */
    static final int SID_STRIKE=16; /* ボウリング、ストライク */
    static final int SID_CRASH=17; /* 劇場破壊 */
    static final int SID_BIGBANG=18; /* 紙吹雪 */
    static final int SID_IRONROBO=19; /* LABの電気 */
    static final int SID_OPENEXPBOX=20; /* 鉄の扉を開ける */
    static final int SID_SLIDEOPEN=21; /* 目隠し板を開ける */
    static final int SID_PUTMETAL=22; /* 鉄の留め金を外す */
    static final int SID_EAT=23; /* 食事 */
    static final int SID_ELEVATOR=24; /* ｴﾚﾍﾞの動作音 */
    static final int SID_SENKOSYA=25; /* 第二体育館の扉を開ける(explosion) */
    static final int SID_BREAKOPEN=26; /* 手かバールで扉をこじ開ける */
    static final int SID_BOOT=27; /* ｺﾝﾋﾟｭｰﾀ起動 */
    static final int SID_PAPER=28; /* 機械音声 */
    static final int SID_AUTODOOR=29; /* 手動ドア */
    static final int SID_AIRINTAKE=30; /* 給気口 */
    static final int SID_3DPRINTER=31; /* 3Dプリンタ */
    static final int SID_GLASSBREAK=32; /* 窓を割る */
    static final int SID_SWITCH=33; /* 電気のスイッチ */
    static final int SID_OPENDRAWER=34; /* ドロワーを開ける */
    static final int SID_OPENRACK=35; /* 戸棚 */
    static final int SID_ERROR=36; /* ｴﾗｰｲﾍﾞﾝﾄ */
    static final int SID_CLOCK=37; /* 鶏の声 */
    static final int SID_USEMECHA=38; /* ﾛｯｸﾏﾝでの事故 */
    static final int SID_BREAK=39; /* ﾍﾟｯﾄﾎﾞﾄﾙ割る */
    static final int SID_OUCH=40; /* ﾛｯｶｰを開ける */
    static final int SID_CHIME=41; /* 授業終了のﾁｬｲﾑ */
    static final int SID_ENDING1=42; /* newspaper */
    static final int SID_ENDING2=43; /* publication */
    static final int SID_ENDING3=44; /* dies */
    static final int SID_ENDING4=45; /* to graduate school */
    static final int SID_PUSHMOLD=46; /* 型抜き押す */
    static final int SID_DOMINATION=47; /* 雷撃 */
    static final int SID_ORDER=48; /* ｷｯﾁﾝ紹介 */
    static final int SID_CABLECAR=49; /* ｹｰﾌﾞﾙｶｰ */
    static final int SID_DRINK=50; /* 自販機でドリンクを買う */
    static final int SID_OUTPUT=51; /* ﾊﾟﾝﾁcardの出力 */
    boolean curSoundOut = true;
    int latestSound = SID_NONE;

    /* アイテム名のリスト */
    static final int ITEM_NUM=50;

    /**
     * Indexed by item number; InitResource fills all 50 slots.
     */
    String[] ItemName = new String[ITEM_NUM];

    /* エンディング (終了状態になると、ここが対応するようになっている) */
    int GameEnd=0;

    /* 現在の場所 */
    int CurWall=0;

    /* アイコンやアイテムの選択状態 */
    int NowSelect=-1;

    /* ヒントモード */
    int hintRatio=0;
    String hintMsg="";

    /* ｲﾍﾞﾝﾄﾎﾟｲﾝﾄ */
    int EventPt=0;
    /**
     * Shown beside EventPt in the status line; nothing in this class changes it.
     */
    int EventMax=73;

    /* 方向 */
    String[] Vec = new String[4];

    /* アイコン */
    String[] icon_name = new String[6];

    /* -------------------------------------------------------------------- */
    /* データ系 */
    /* -------------------------------------------------------------------- */

    /* フラグ数 */
    static final int WALL_NUM=148;

    /* フラグ、アイテムの保持 */
    int[] StateFlag = new int[WALL_NUM];
    /**
     * STOCK_ITEM and CARRY_ITEM are declared further down; this forward reference compiles because
     * they are static final compile-time constants. A slot holding 0 is empty.
     */
    int[] StockItem = new int[STOCK_ITEM];
    int[] CarryItem = new int[CARRY_ITEM];

    /* アニメ1でのみ1しかなく、アニメ2では、複数となる。(WALL()ではないので注意) */
    static final int MAX_DRAW_SCENE=10;
    int[] DrawScene = new int[MAX_DRAW_SCENE];

    /* 保存データのファイル名一覧 */
    String[] strDataFile = {
        "UserData.dat",
        "UserData2.dat",
        "UserData3.dat",
        "UserData4.dat"
    };

    /* -------------------------------------------------------------------- */
    /* 表示する画像関連 */
    /* -------------------------------------------------------------------- */
    /* カーソル付きオブジェクト */
    CMhObject CurObj;

    /* 保管・所持アイテム数 */
    static final int STOCK_ITEM=24;
    static final int CARRY_ITEM=4;

    /* Action名(hint含む) */
    static final int ICON_LOOK=256;
    /**
     * Action codes are multiples of ICON_LOOK (256), all above every item number below ITEM_NUM,
     * so NowSelect can hold either kind. Dividing by 256 gives the icon_name index, e.g. ICON_OPEN
     * 1024 / 256 = 4.
     */
    static final int ICON_GET=512;
    static final int ICON_PUSH=768;
    static final int ICON_OPEN=1024;
    static final int ICON_MOVE=1280;

    /* 現在のメッセージ */
    StringBuilder strMessage;

    /* ステータスの書式 */
    String strFormat;

    /* リソース */
    Resources Res;

    /* -------------------------------------------------------------------- */
    /* 以下、プログラム */
    /* -------------------------------------------------------------------- */

    CUserData() {
    }

    /**
     * Shifts x left two bits and ORs in y, so y must stay in 0..3 or it spills into x's bits.
     * getStatusString recovers y with & 3 to index Vec: WALL(1, 2) = 4 | 2 = 6, and 6 & 3 = 2
     * selects the South entry.
     */
    static final int WALL(int x, int y) {
        return (x << 2) | y;
    }

    /**
     * Loads every display string and keeps res for disp_mes(int) and InitData. The running index i
     * fills ItemName 0..49 and icon_name 0..5, exactly each array's length, so adding an item name
     * also needs ITEM_NUM raised.
     */
    void InitResource(Resources res) {
        int i = 0;
        /* アイテム名リソース */
        Res = res;
        // Slot 0 stays blank because item number 0 means no item, as the empty carry slots in
        // get_item show.
        ItemName[i++] = "";
        ItemName[i++] = Res.getString(R.string.Item1_Clay);
        ItemName[i++] = Res.getString(R.string.Item2_Diamond);
        ItemName[i++] = Res.getString(R.string.Item3_PictureOfPinchBar);
        ItemName[i++] = Res.getString(R.string.Item4_MoldyBread);
        ItemName[i++] = Res.getString(R.string.Item5_LectureNote);
        ItemName[i++] = Res.getString(R.string.Item6_FilledAnswerSheet);
        ItemName[i++] = Res.getString(R.string.Item7_PlasticStick);
        ItemName[i++] = Res.getString(R.string.Item8_PinchBar);
        ItemName[i++] = Res.getString(R.string.Item9_KeyOfElevator);
        ItemName[i++] = Res.getString(R.string.Item10_Magnet);
        ItemName[i++] = Res.getString(R.string.Item11_Umbrella);
        ItemName[i++] = Res.getString(R.string.Item12_GameBoy);
        ItemName[i++] = Res.getString(R.string.Item13_StudentCard);
        ItemName[i++] = Res.getString(R.string.Item14_Battery);
        ItemName[i++] = Res.getString(R.string.Item15_Ball11);
        ItemName[i++] = Res.getString(R.string.Item16_Ball13);
        ItemName[i++] = Res.getString(R.string.Item17_Ball15);
        ItemName[i++] = Res.getString(R.string.Item18_MyBall);
        ItemName[i++] = Res.getString(R.string.Item19_StationeryCouponA);
        ItemName[i++] = Res.getString(R.string.Item20_StationeryCouponB);
        ItemName[i++] = Res.getString(R.string.Item21_MealTicketA);
        ItemName[i++] = Res.getString(R.string.Item22_MealTicketB);
        ItemName[i++] = Res.getString(R.string.Item23_MealTicketC);
        ItemName[i++] = Res.getString(R.string.Item24_ComputerPencil);
        ItemName[i++] = Res.getString(R.string.Item25_WritingPaper);
        ItemName[i++] = Res.getString(R.string.Item26_Notebook);
        ItemName[i++] = Res.getString(R.string.Item27_KiteString);
        ItemName[i++] = Res.getString(R.string.Item28_BowlingTicket);
        ItemName[i++] = Res.getString(R.string.Item29_IndoorBoomerang);
        ItemName[i++] = Res.getString(R.string.Item30_ThreeKingdomsComic);
        ItemName[i++] = Res.getString(R.string.Item31_Thermometer);
        ItemName[i++] = Res.getString(R.string.Item32_HMDglass);
        ItemName[i++] = Res.getString(R.string.Item33_ExperimentReport);
        ItemName[i++] = Res.getString(R.string.Item34_CorrectExperimentReport);
        ItemName[i++] = Res.getString(R.string.Item35_MoldOfKeyhole);
        ItemName[i++] = Res.getString(R.string.Item36_Manipulator);
        ItemName[i++] = Res.getString(R.string.Item37_Shovel);
        ItemName[i++] = Res.getString(R.string.Item38_SlideSheet);
        ItemName[i++] = Res.getString(R.string.Item39_Wrench);
        ItemName[i++] = Res.getString(R.string.Item40_SpinningTop);
        ItemName[i++] = Res.getString(R.string.Item41_PunchedTape);
        ItemName[i++] = Res.getString(R.string.Item42_CoreMemory);
        ItemName[i++] = Res.getString(R.string.Item43_PunchedCardLibrary);
        ItemName[i++] = Res.getString(R.string.Item44_IronBar);
        ItemName[i++] = Res.getString(R.string.Item45_KeyOfLab);
        ItemName[i++] = Res.getString(R.string.Item46_FreeBowlingTicket);
        ItemName[i++] = Res.getString(R.string.Item47_WetPunchedTape);
        ItemName[i++] = Res.getString(R.string.Item48_MyOwnBallTicket);
        ItemName[i++] = Res.getString(R.string.Item49_KeyOftheBackDoor);

        /* 方向リソース */
        i = 0;
        // Order must match the low two bits of CurWall: 0 north, 1 east, 2 south, 3 west.
        Vec[i++] = Res.getString(R.string.Vec_North);
        Vec[i++] = Res.getString(R.string.Vec_East);
        Vec[i++] = Res.getString(R.string.Vec_South);
        Vec[i++] = Res.getString(R.string.Vec_West);

        /* アイコンリソース */
        i = 0;
        // The blank entry 0 lines the rest up with ICON_* / ICON_LOOK: Look is 256/256 = 1 through
        // Move at 1280/256 = 5.
        icon_name[i++] = "";
        icon_name[i++] = Res.getString(R.string.Act_Look);
        icon_name[i++] = Res.getString(R.string.Act_Get);
        icon_name[i++] = Res.getString(R.string.Act_Push);
        icon_name[i++] = Res.getString(R.string.Act_Open);
        icon_name[i++] = Res.getString(R.string.Act_Move);

        /* ステータスフォーマット */
        strFormat = Res.getString(R.string.Status_Format);
    }

    /**
     * strMessage is null until InitData, LoadData, the Parcel constructor or disp_mes_cls creates
     * it.
     */
    void disp_mes(String msg) {
        strMessage.append(msg);
    }
    /**
     * Resolves the resource id through Res, so InitResource must have run.
     */
    void disp_mes(int rid) {
        disp_mes(Res.getString(rid));
    }
    /**
     * Replaces the buffer with an empty one, so later disp_mes calls build the next message from
     * nothing.
     */
    void disp_mes_cls() {
        strMessage = new StringBuilder();
    }
    String getMessageString() {
        return strMessage.toString();
    }

    /**
     * Starts a new game: zeroes every flag, item and scene slot and puts the player at WALL(1, 2)
     * = 6, facing index 2. Needs Res for the welcome text. hintRatio, hintMsg, CurObj and
     * latestSound are left as they are.
     */
    void InitData() {
        int i;

        /* 内部記憶データの初期化 */
        for (i = 0; i < WALL_NUM; i++) {
            StateFlag[i] = 0;
        }
        for (i = 0; i < STOCK_ITEM; i++) {
            StockItem[i] = 0;
        }
        for (i = 0; i < CARRY_ITEM; i++) {
            CarryItem[i] = 0;
        }
        GameEnd = 0;

        for (i = 0; i < MAX_DRAW_SCENE; i++) {
            DrawScene[i] = 0;
        }

        /* プレイヤーは初期位置からスタート */
        CurWall = WALL(1, 2);
        // Replaces the field's initial -1, which getStatusString would use as an ItemName index
        // and fail on.
        NowSelect = ICON_LOOK;
        EventPt = 0;

        strMessage = new StringBuilder(Res.getString(R.string.Msg_Welcome));
    }

    /**
     * Below ICON_LOOK NowSelect is an item number, otherwise an action code. For example, 7 gives
     * ItemName[7], 1024 gives icon_name[4], and CurWall 6 gives Vec[2].
     */
    String getStatusString() {
        String item = (NowSelect < ICON_LOOK) ? ItemName[NowSelect] : icon_name[NowSelect / ICON_LOOK];
        return String.format(strFormat,
            EventPt, EventMax,
            Vec[CurWall & 3], item);
    }

    /**
     * Clears only the first carry slot holding num and returns 0, or returns -1 if none holds it.
     * With num 0 it matches a free slot and returns 0, changing nothing.
     */
    int use_item(int num) {
        int i;
        for (i = 0; i < CARRY_ITEM; i++) {
            if (CarryItem[i] == num) {
                CarryItem[i] = 0;
                return 0;
            }
        }
        return -1;
    }

    /**
     * Stores num in the first slot holding 0 and returns false; returns true, changing nothing,
     * when all four slots are full. Duplicates are not checked.
     */
    boolean get_item(int num) {
        int i;
        for (i = 0; i < CARRY_ITEM; i++) {
            if (CarryItem[i] == 0) {
                CarryItem[i] = num;
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps the selection and returns false if it is an action or an item still carried.
     * Otherwise, e.g. after use_item removed the selected item, it falls back to Look and returns
     * true.
     */
    boolean reset_icon() {
        int i;
        if (NowSelect >= ICON_LOOK) {
            return false;
        }
        for (i = 0; i < CARRY_ITEM; i++) {
            if (CarryItem[i] == NowSelect) {
                return false;
            }
        }
        NowSelect = ICON_LOOK;
        return true;
    }

    /**
     * Returns true only if every field was read. index picks one of the four strDataFile names,
     * and a value outside 0..3 throws ArrayIndexOutOfBoundsException, which the IOException
     * handler does not catch.
     */
    boolean LoadData(Activity activity, int index) {
        FileInputStream fi = null;
        ObjectInputStream oi = null;
        boolean bResult = false;

        try {
            fi = activity.openFileInput(strDataFile[index]);
            oi = new ObjectInputStream(fi);

            // A missing or short file throws IOException, EOFException when data runs out. Fields
            // read before that keep their new values while the method returns false.
            LoadIntArray(oi, StateFlag);
            LoadIntArray(oi, StockItem);
            LoadIntArray(oi, CarryItem);
            LoadIntArray(oi, DrawScene);
            CurWall = LoadInt(oi);
            GameEnd = LoadInt(oi);
            NowSelect = LoadInt(oi);
            EventPt = LoadInt(oi);
            // CurObj is not saved, so it is cleared.
            strMessage = new StringBuilder(LoadString(oi));
            CurObj = null;
            bResult = true;
        } catch (IOException e) {
            System.out.println("Unhandled error");
        } finally {
            try {
                // Closing the object stream also closes fi, so the second close does nothing more.
                if (oi != null) {
                    oi.close();
                }
                if (fi != null) {
                    fi.close();
                }
            } catch (IOException e) {
            }
        }
        return bResult;
    }
    /**
     * Writes in the order LoadData reads. MODE_PRIVATE replaces any earlier file for this index
     * rather than appending. An IOException makes it return false with no message.
     */
    boolean SaveData(Activity activity, int index) {
        FileOutputStream fo = null;
        ObjectOutputStream os = null;
        boolean bResult = false;

        try {
            fo = activity.openFileOutput(strDataFile[index], Context.MODE_PRIVATE);
            os = new ObjectOutputStream(fo);

            SaveIntArray(os, StateFlag);
            SaveIntArray(os, StockItem);
            SaveIntArray(os, CarryItem);
            SaveIntArray(os, DrawScene);
            SaveInt(os, CurWall);
            SaveInt(os, GameEnd);
            SaveInt(os, NowSelect);
            SaveInt(os, EventPt);
            SaveString(os, strMessage.toString());
            bResult = true;
        } catch (IOException e) {
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                if (fo != null) {
                    fo.close();
                }
            } catch (IOException e) {
            }
        }
        return bResult;
    }

    /**
     * Reads exactly a.length ints into the existing array, so the array's size, not the stream,
     * decides how many values are taken.
     */
    void LoadIntArray(ObjectInputStream oi, int[] a) throws IOException {
        int i;
        for (i = 0; i < a.length; i++) {
            a[i] = oi.readInt();
        }
    }
    int LoadInt(ObjectInputStream oi) throws IOException {
        return oi.readInt();
    }
    String LoadString(ObjectInputStream oi) throws IOException {
        return oi.readUTF();
    }
    void SaveIntArray(ObjectOutputStream os, int[] a) throws IOException {
        int i;
        for (i = 0; i < a.length; i++) {
            os.writeInt(a[i]);
        }
    }
    void SaveInt(ObjectOutputStream os, int t) throws IOException {
        os.writeInt(t);
    }
    /**
     * writeUTF throws UTFDataFormatException if the encoded message exceeds 65535 bytes.
     */
    void SaveString(ObjectOutputStream os, String t) throws IOException {
        os.writeUTF(t);
    }

	/** Parcel
	 */
	public int describeContents() {
        // No file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Order must match the private Parcel constructor. Res, the name tables and CurObj are not
     * carried.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeIntArray(StateFlag);
        dest.writeIntArray(StockItem);
        dest.writeIntArray(CarryItem);
        dest.writeIntArray(DrawScene);
        dest.writeInt(CurWall);
        dest.writeInt(GameEnd);
        dest.writeInt(NowSelect);
        dest.writeInt(EventPt);
        dest.writeString(strMessage.toString());
    }

    public static final Parcelable.Creator<CUserData> CREATOR = new Parcelable.Creator<CUserData>() {
        public CUserData createFromParcel(Parcel in) {
            return new CUserData(in);
        }

        public CUserData[] newArray(int size) {
            return new CUserData[size];
        }
    };

    /**
     * this() runs the field initializers, so the arrays exist at their fixed sizes before
     * readIntArray fills them; each parceled array must have that same length. Res and the name
     * tables stay unset, so InitResource must run again before getStatusString or disp_mes(int).
     */
    private CUserData(Parcel in) {
        this();
        in.readIntArray(StateFlag);
        in.readIntArray(StockItem);
        in.readIntArray(CarryItem);
        in.readIntArray(DrawScene);
        CurWall = in.readInt();
        GameEnd = in.readInt();
        NowSelect = in.readInt();
        EventPt = in.readInt();
        strMessage = new StringBuilder(in.readString());
        CurObj = null;
    }

}
