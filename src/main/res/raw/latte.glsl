// Creamy brown, low contrast.
precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
void main() {
  vec2 uv = textureCoordinate;
  vec4 c = texture2D(inputImageTexture, uv);
  vec3 color = c.rgb;
  color = (color - 0.5) * 0.8 + 0.5;
  color *= vec3(1.05, 0.98, 0.85);
  gl_FragColor = vec4(clamp(color, 0.0, 1.0), c.a);
}
